/*
 * Lets the user pair a start and a target location by drag and drop or by tapping a candidate,
 * then starts a connection request for that pair. A selection goes to the view model through
 * onLocationsSelected; each requestParams emission builds and starts a new
 * ConnectionRequestValidator, whose callback runs a precheck, starts the journey and opens the
 * result screen. If validation fails, the callback opens a start or target location search, or
 * shows a toast. The validator, the overlay delay and the drag layout are shared between these
 * observers, callbacks and lifecycle methods. onViewCreated must set up the lateinit
 * dragAndDropLayout before any validation error can reset it.
 */
package app.theme

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.withStarted
import de.talnolor.android.R
import de.talnolor.app.menu.actions.ShowEmergencyMenuAction
import de.talnolor.app.permission.LocationPermissionChecker
import de.talnolor.data.history.SmartLocationCandidate
import de.talnolor.data.Location
import de.talnolor.tooltip.Tooltip
import de.talnolor.ui.draganddrop.DragAndDropLayout
import de.talnolor.ui.view.CircularLayout
import de.talnolor.utils.ClientInfoUtils
import de.talnolor.utils.ErrorMessageFormatter
import de.talnolor.utils.LocationUtils
import de.talnolor.utils.UiUtils
import de.talnolor.utils.ViewUtils
import kotlinx.coroutines.launch

class DialRequestScreen : BaseScreen() {

    private val viewModel by viewModels<DialRequestViewModel>()

    private lateinit var dragAndDropLayout: DragAndDropLayout
    /**
     * Replaced on every requestParams emission, so it is the validator for the latest request. It
     * is null until the first emission, so permission results arriving earlier are dropped.
     */
    private var validator: ConnectionRequestValidator? = null
    private var hasSelectedLocation = false
    /**
     * Recreated each time loading turns true; hideWaitingOverlay waits on it so the overlay is not
     * hidden before the delay ends.
     */
    private var kidsOverlayWaiter: OverlayDelay? = null

    private val requestValidatorCallback = object : RequestValidator.Callback {
        override fun onValidationComplete(params: LocationSearchResult) {
            this@DialRequestScreen.lifecycleScope.launch {
                // Suspends until the fragment is at least STARTED, so the navigation and error UI
                // below never run while the screen is stopped.
                withStarted {}
                RequestPrecheck.check(requireContext())
                    .onFailure { handleValidationError(it) }
                    .onSuccess {
                        // join makes the journey start finish before ensureClientInfo resets the
                        // request and navigates away.
                        viewModel.startJourney(params).join()
                        ensureClientInfo()
                    }
                // Runs on both precheck outcomes, so the waiting overlay is always hidden once the
                // callback finishes.
                hideWaitingOverlay()
            }
        }

        override fun onValidationInterrupted(
            params: LocationSearchResult?,
            reason: RequestErrorCode,
            location: Location?
        ) {
            this@DialRequestScreen.lifecycleScope.launch {
                // Same STARTED wait as on completion, because error handling may open a search
                // screen or show a toast. Without a request the error is about an empty one.
                withStarted {}
                handleValidationError(RequestErrorException(reason, params as TalnolorConnectionRequestParams? ?: TalnolorConnectionRequestParams(null, null), location))
                hideWaitingOverlay()
            }
        }
    }

    /**
     * Only RequestErrorException is handled; any other Throwable, including one from a failed
     * precheck, is ignored here.
     */
    private fun handleValidationError(e: Throwable) {
        if (e is RequestErrorException) {
            when (e.code) {
                RequestErrorCode.START_MISSING -> showLocationSearch(e.params, true)
                RequestErrorCode.TARGET_MISSING -> showLocationSearch(e.params, false)
                RequestErrorCode.LOCATION_NOT_UNIQUE -> {
                    val locSearchResult = e.params
                    // An ambiguous location that equals the request start reopens the start
                    // search; any other ambiguous location reopens the target search.
                    val isFromLoc = (e.location == locSearchResult.start)
                    showLocationSearch(locSearchResult, isFromLoc)
                }
                else -> {
                    UiUtils.showToast(
                        activity,
                        ErrorMessageFormatter.formatErrorForOutput(requireContext(), e.code, e.location)
                    )
                    // Returns the dragged item to its place so the user can try another pair after
                    // the toast.
                    this.dragAndDropLayout.resetToStartingPosition()
                }
            }
        }
    }

    internal fun onLocationsSelected(fromLocation: Location, toLocation: Location) {
        getTooltipBuilder()?.removeTooltip(getString(R.string.haf_tooltip_dial_screen_key))
        hasSelectedLocation = true
        // The view model's response to the proposal is expected to drive requestParams, which
        // triggers validation in the observer set up in onViewCreated.
        viewModel.createProposal(fromLocation, toLocation)
    }

    override fun onPermissionsResult(result: Map<String, Boolean>) {
        // Passes permission results to the current validator's position resolver, which may be
        // waiting for a location permission to resolve the current position.
        validator?.currentPositionResolver?.onPermissionStateChange(result)
    }

    private suspend fun ensureClientInfo() {
        ClientInfoUtils.evaluateServersideClientInfo(requireActivity(), LocationPermissionChecker.State.DENIED)
        // The request is cleared before navigation, so returning to this screen does not
        // revalidate the old request.
        viewModel.resetRequest()
        ViewNavigationProvider.provideTalnolorViewNavigation(this)
            .showScreen(DialResultScreen(), 7)
    }

    private suspend fun hideWaitingOverlay() {
        // The view is looked up before the suspending wait. If the view is gone by then, only the
        // wait runs.
        val overlay = view?.findViewById<View>(R.id.kids_overlay_waiting)
        kidsOverlayWaiter?.awaitEnd()
        if (overlay != null) {
            ViewUtils.setVisible(overlay, false)
        }
    }

    private inner class ClickSearchListener : DialRequestLocationsAdapter.Listener {

        override fun onCandidateSelected(candidate: SmartLocationCandidate?) {
            // A tap with no candidate or no location does nothing. Otherwise the current position
            // becomes the start and the candidate becomes the target.
            val destination = candidate?.location ?: return
            onLocationsSelected(LocationUtils.createCurrentPosition(requireContext()), destination)
        }

        override fun onCancel() = Unit
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setTitle(requireContext().getString(R.string.haf_title_dial_request))
        mStartPage = true
        addSimpleMenuAction(
            R.string.haf_action_dial_edit_favorites,
            R.drawable.haf_ic_edit_push,
            0
        ) {
            ViewNavigationProvider.provideTalnolorViewNavigation(this)
                .showScreen(EditFavoritesScreen(), 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.haf_screen_dial_request, container, false)
    }

    override fun onResume() {
        super.onResume()
        getTooltipBuilder()?.let { tooltipBuilder ->
            val action = ShowEmergencyMenuAction { requireContext() }
            val tooltipKey = action.tooltipKey
            if (action.showAsActionIfRoom && tooltipKey != null) {
                getTooltipBuilder()?.takeIf { builder ->
                    builder.tooltips.none { tooltipKey == it.key }
                }?.addTooltip(tooltipKey, Tooltip.Type.TARGETED, null, action.itemId, null, 0, null)
            }
            tooltipBuilder.addTooltip(
                getString(R.string.haf_tooltip_dial_screen_key),
                Tooltip.Type.SCREEN,
                null,
                0,
                null,
                1,
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dragAndDropLayout = ViewUtils.hafRequireViewById<DragAndDropLayout>(view, R.id.kidsapp_drag_and_drop_container)

        val circularLayout = ViewUtils.hafRequireViewById<CircularLayout>(view, R.id.kidsapp_selection_circle)

        // Observers and listeners are only attached while the view lifecycle is alive; the
        // lifecycle observer can then detach the layout listener with the view.
        if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val resizeLayoutListener = SelectionCircleLayoutListener(circularLayout, dragAndDropLayout)
            viewLifecycleOwner.lifecycle.addObserver(SelectionCircleLifecycleObserver(circularLayout, resizeLayoutListener))
            circularLayout.addOnLayoutChangeListener(resizeLayoutListener)
        }

        // Falls back to 5 candidates when the property is not configured.
        val maxCount = MainConfig.INSTANCE.properties
            .getInt("TAKEMETHERE_MAX_ITEM_COUNT", 5)
        val dialRequestLocationsAdapter = DialRequestLocationsAdapter(maxCount, context)

        // Tap-to-search is on unless the configuration turns it off; without a listener, taps on
        // candidates have no effect.
        if (MainConfig.INSTANCE.getBoolean("KIDSAPP_ENABLE_CLICKSEARCH", true)) {
            dialRequestLocationsAdapter.listener = ClickSearchListener()
        }

        dragAndDropLayout.setDragAndDropEventListener(DialDragAndDropListener(this))

        val dragCircle = ViewUtils.hafRequireViewById<CircularLayout>(requireView(), R.id.kidsapp_selection_circle)
        dragCircle.setFixedChildCount(dialRequestLocationsAdapter.fixedCount)
        // Centres the first slot between two positions: with fixedCount 4, 360/4/2 + 270 = 315
        // degrees.
        dragCircle.setStartAngle(360f / dialRequestLocationsAdapter.fixedCount / 2 + 270)
        dragCircle.setAdapter(dialRequestLocationsAdapter)

        viewModel.locations.observe(viewLifecycleOwner) { dialRequestLocationsAdapter.setLocations(it) }
        viewModel.requestParams.observe(
            viewLifecycleOwner
        ) { params ->
            validator = ConnectionRequestValidator(requireContext(), params, requestValidatorCallback)
                .also { it.start() }
        }
        viewModel.loading.observe(
            viewLifecycleOwner
        ) { loading ->
            if (loading == true) kidsOverlayWaiter = OverlayDelay()
            ViewUtils.setVisible(requireView().findViewById<View>(R.id.kids_overlay_waiting), loading == true)
        }
    }

    private fun showLocationSearch(params: TalnolorConnectionRequestParams, start: Boolean) {
        // The result key decides which side was searched. The other side is taken from the failed
        // request's params, and nothing happens if that side is null.
        setFragmentResultListener(
            if (start) "connectionStartLocationSelection" else "connectionTargetLocationSelection"
        ) { requestKey, result ->
            val location = result.getSerializable(requestKey) as? Location ?: return@setFragmentResultListener
            if (requestKey == "connectionStartLocationSelection") {
                val target = params.target ?: return@setFragmentResultListener
                // Waits for RESUMED, because the result arrives while the search screen is still
                // in front.
                lifecycleScope.launch { withResumed { onLocationsSelected(location, target) } }
            } else {
                val from = params.start ?: return@setFragmentResultListener
                lifecycleScope.launch { withResumed { onLocationsSelected(from, location) } }
            }
        }
        val context = requireContext()
        val navController = ViewNavigationProvider.provideTalnolorViewNavigation(this)
        if (start) {
            openStartLocationSearch(context, navController, params, false, "connectionStartLocationSelection")
        } else {
            openTargetLocationSearch(context, navController, params, false, "connectionTargetLocationSelection")
        }
    }
}
