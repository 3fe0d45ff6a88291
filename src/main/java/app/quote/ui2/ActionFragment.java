/*
 * Builds a screen with a saved-item count, an action button and a progress bar, inflated once per
 * instance because later calls return the cached root view. AdLoadCallback fills rewardedAd with a
 * loaded ad, or sets it to null when loading fails.
 */
package app.quote.ui2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.quote.BaseActivity;
import app.quote.actions.ClickListener;
import config.AppSettings;
import funny.meme.quote.R;

public class ActionFragment extends BaseFragment {

    public TextView countText;
    public Button actionButton;
    public ProgressBar progressBar;

    public ActionFragment(){
    }

    public ActionFragment(BaseActivity activity){
        super(activity);
    }

    @Override
    public final void onStart() {
        started=true;
    }

    public RewardedAd rewardedAd;
    public boolean ready = false;

    @SuppressLint("SetTextI18n")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        if(rootView!=null) return rootView;

        rootView = inflater.inflate(R.layout.fragment_action, container, false);

        countText = rootView.findViewById(R.id.text_count);
        // The count is read only here and in ViewUpdater type 0, so it shows the size at inflate
        // time until that update runs.
        countText.setText(AppSettings.savedItems.size()+"");

        actionButton = rootView.findViewById(R.id.btn_browse);
        progressBar = rootView.findViewById(R.id.progressbar1);

        actionButton.setOnClickListener(new ClickListener(7,this));

        return rootView;
    }

}
