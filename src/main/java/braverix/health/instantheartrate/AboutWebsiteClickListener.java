/*
 * Click listener that opens a web address in whichever app handles a view intent. Subclasses pass
 * their own address and share the click handling.
 */
package braverix.health.instantheartrate;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the website; the other about links open their own page the same way.
 */
class AboutWebsiteClickListener implements View.OnClickListener {
    final aboutclass aboutActivity;
    final String address;

    /**
     * The one-argument form gives the site's main address, which the logo listener uses.
     */
    AboutWebsiteClickListener(final aboutclass aboutActivity) {
        this(aboutActivity, "https://app.example/");
    }

    AboutWebsiteClickListener(final aboutclass aboutActivity, final String address) {
        this.aboutActivity = aboutActivity;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        // A failed start, for example when no app can view the address, is printed and the click
        // has no other effect.
        try {
            this.aboutActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
        } catch (Exception exce) {
            exce.printStackTrace();
        }
    }
}
