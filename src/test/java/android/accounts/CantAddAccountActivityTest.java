/*
 * Checks that CantAddAccountActivity shows its message and label, and that its cancel button
 * closes it.
 */
package android.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CantAddAccountActivityTest {

    @Test
    public void showsMessageAndCancelFinishes() {
        CantAddAccountActivity activity =
                Robolectric.buildActivity(CantAddAccountActivity.class).setup().get();
        TextView message = activity.findViewById(com.android.internal.R.id.login_cancel_message);
        Button cancel = activity.findViewById(com.android.internal.R.id.login_cancel_button);
        assertEquals(activity.getString(com.android.internal.R.string.login_cancel_message),
                message.getText().toString());
        // The label is compared with the literal "Cancel", so the test relies on the default
        // English resources.
        assertEquals("Cancel", cancel.getText().toString());

        cancel.performClick();
        // Clicking must finish the activity; no result or other state is checked.
        assertTrue(activity.isFinishing());
    }
}
