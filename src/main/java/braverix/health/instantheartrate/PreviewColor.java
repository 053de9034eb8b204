/*
 * Names two colour states, GREEN and RED, with no behaviour attached.
 */
package braverix.health.instantheartrate;

public enum PreviewColor
{
    GREEN,
    RED
}
