/*
 * Maps an update target to a copy carrying the update source's value, passing null as the second
 * argument.
 */
package app.theme

internal class ViewUpdater(
    private val updateSource: UpdateEvent.UpdateSource
) : (UpdateTarget) -> Any {
    
    override fun invoke(target: UpdateTarget): Any {
        return target.copyWith(updateSource.value, null)
    }
}
