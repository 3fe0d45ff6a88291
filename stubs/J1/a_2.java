// Stands in for the Mobile Ads SDK's ad load callback: d on success, b on failure.
package J1;

public abstract class a_2 {
    public abstract void d(Object ad);

    public abstract void b(H1.h_2 error);
}
