package braverix.health.instantheartrate;

/**
 * The Facebook icon opens the Facebook page.
 */
class AboutFacebookClickListener extends AboutWebsiteClickListener {

    AboutFacebookClickListener(final aboutclass aboutActivity) {
        super(aboutActivity, "https://app.example/facebook");
    }
}
