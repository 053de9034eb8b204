package braverix.health.instantheartrate;

/**
 * The Facebook button opens the same page as the icon.
 */
final class AboutFacebookPageClickListener extends AboutFacebookClickListener {

    AboutFacebookPageClickListener(final aboutclass aboutActivity) {
        super(aboutActivity);
    }
}
