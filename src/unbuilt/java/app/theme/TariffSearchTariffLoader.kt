/*
 * Loads tariffs for one fixed search request and publishes them through the LiveData handed to
 * update. Each update launches a coroutine in the lifecycle scope, and the ControlledRunner lets a
 * call join a fetch already running instead of starting a second one. On success, a result with a
 * link source may open an external link, after which the tariff and variants are published and the
 * base update runs. On failure, the base update runs only if no tariff is shown yet, and a
 * formatted error is published.
 */
package app.theme

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import de.talnolor.model.Variant
import de.talnolor.tariff.ExternalLink
import de.talnolor.tariff.Tariff
import de.talnolor.utils.ErrorMessageFormatter
import de.talnolor.utils.concurrency.ControlledRunner
import kotlinx.coroutines.launch

class TariffSearchTariffLoader(
    lifecycleOwner: LifecycleOwner,
    private val activity: FragmentActivity,
    private val tariffSearchRequestParams: TariffSearchRequestParams,
    private val preferExternalLink: Boolean,
    private val talnolorViewNavigation: TalnolorViewNavigation
) : TariffLoader(activity, lifecycleOwner) {

    private val controlledRunner = ControlledRunner<Unit>()

    /**
     * No tariff is known before the first fetch.
     */
    override fun initialTariff(): Tariff? = null

    override fun update(
        errorText: MutableLiveData<String>,
        tariffList: MutableLiveData<Tariff?>,
        variantList: MutableLiveData<List<Variant>>,
        isLoading: MutableLiveData<Boolean>,
        filterInfo: MutableLiveData<FilterInfo?>
    ) {
        lifecycleOwner.lifecycleScope.launch {
            controlledRunner.joinPreviousOrRun {
                isLoading.value = true

                TariffFetcher(activity).fetch(tariffSearchRequestParams).onSuccess { result ->
                    if (result.linkSource != null && !talnolorViewNavigation.isNavigationLocked()) {
                        val externalLink: ExternalLink = ExternalLinkHelper.getConsiderExternalLink(result.linkSource, result)
                        ExternalLinkHelper.open(
                            activity,
                            externalLink,
                            talnolorViewNavigation,
                            null,
                            if (preferExternalLink) 12 else 7,
                            !preferExternalLink
                        )
                    }

                    tariffList.value = TariffConverter.convert(context, result, false, null)
                    variantList.value = result.variants
                    super@TariffSearchTariffLoader.update(errorText, tariffList, variantList, isLoading, filterInfo)
                    // Clears the error after a successful load, replacing any earlier failure
                    // text.
                    errorText.value = null
                }.onFailure { throwable ->
                    if (tariffList.value == null) {
                        super.update(errorText, tariffList, variantList, isLoading, filterInfo)
                    }
                    errorText.value = ErrorMessageFormatter.formatErrorForOutput(context, throwable).toString()
                }

                // Reached after either branch, so the loading flag is cleared on success and on
                // failure alike.
                isLoading.value = false
            }
        }
    }
}
