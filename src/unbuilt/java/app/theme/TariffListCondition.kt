/*
 * Shows a tariff list only when the config doesn't hide it, mode 2 is enabled, and the list is
 * non-empty or configured to show when empty.
 */
package app.theme

internal class TariffListCondition : (List<*>) -> Boolean {
    override fun invoke(input: List<*>): Boolean {
        return !TariffSettings.config.isHidden() && TariffSettings.config.isModeEnabled(2) && (TariffSettings.config.showIfEmpty() || (input as Collection<*>).isNotEmpty())
    }
}
