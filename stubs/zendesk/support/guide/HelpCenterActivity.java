// Stand-in for Zendesk Support's HelpCenterActivity. The help center lives on Zendesk's servers, so
// this plain screen only says where help is found, and shows a contact button unless hidden.
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a fixed "Help Center" label and, unless the builder hid it, a contact button that only
 * closes the screen; Zendesk's SDK instead lists help articles and its button starts a support
 * request.
 */
public class HelpCenterActivity extends Activity {
    private static final String EXTRA_CONTACT_US_VISIBLE = "zendesk.support.guide.CONTACT_US_VISIBLE";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("Help Center");
        content.addView(text);
        if (getIntent().getBooleanExtra(EXTRA_CONTACT_US_VISIBLE, true)) {
            Button contactUs = new Button(this);
            contactUs.setText("Contact us");
            contactUs.setOnClickListener(v -> finish());
            content.addView(contactUs);
        }
        setContentView(content);
    }

    public static class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            contactUsButtonVisible = visible;
            return this;
        }

        public void show(Context context) {
            Intent intent = new Intent(context, HelpCenterActivity.class)
                    .putExtra(EXTRA_CONTACT_US_VISIBLE, contactUsButtonVisible);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
