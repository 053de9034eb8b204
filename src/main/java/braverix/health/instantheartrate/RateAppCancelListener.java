package braverix.health.instantheartrate;

/**
 * Cancel of the monitor's exit_rateapp dialog, as on the main screen.
 */
final class RateAppCancelListener extends ExitDialogCancelListener {

    RateAppCancelListener(final HeartRateMonitor monitor) {
        super(monitor);
    }
}
