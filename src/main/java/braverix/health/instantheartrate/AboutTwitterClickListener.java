/*
 * Click listener for the Twitter link: it reuses the website listener's click handling and only
 * supplies its own address.
 */
package braverix.health.instantheartrate;

/**
 * Opens the Twitter page.
 */
final class AboutTwitterClickListener extends AboutWebsiteClickListener {

    AboutTwitterClickListener(final aboutclass aboutActivity) {
        super(aboutActivity, "https://app.example/twitter");
    }
}
