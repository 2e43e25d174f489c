/*
 * Shows the login_cancel layout as a plain screen whose cancel button closes it the same way the
 * back key does.
 */
package android.accounts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class CantAddAccountActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.android.internal.R.layout.login_cancel);
    }

    public void onCancelButtonClicked(View v) {
        onBackPressed();
    }
}
