/*
 * Detail screen that only sets its layout on top of BaseActivity's setup.
 */
package funny.meme.quote.activity;

import android.os.Bundle;

import app.quote.BaseActivity;

import funny.meme.quote.R;

public class DetailQuoteActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_quote);
    }

}
