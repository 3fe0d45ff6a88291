// Stands in for the Mobile Ads SDK's request holder: a refresh runs the active request and counts the try.
package requests;

import java.util.concurrent.FutureTask;

public class RequestHolder {
    public FutureTask activeRequest;
    public int retryCount;

    public void refresh() {
        retryCount++;
        activeRequest.run();
    }

    public boolean isComplete() {
        return activeRequest.isDone();
    }

    public void finish() {
        activeRequest = null;
    }
}
