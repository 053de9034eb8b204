package braverix.health.instantheartrate;

/**
 * The logo opens the website.
 */
final class AboutLogoClickListener extends AboutWebsiteClickListener {

    AboutLogoClickListener(final aboutclass aboutActivity) {
        super(aboutActivity);
    }
}
