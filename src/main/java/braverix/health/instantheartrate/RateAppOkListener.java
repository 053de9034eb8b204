package braverix.health.instantheartrate;

/**
 * OK of the monitor's exit_rateapp dialog, as on the main screen.
 */
final class RateAppOkListener extends ExitDialogOkListener {

    RateAppOkListener(final HeartRateMonitor monitor) {
        super(monitor);
    }
}
