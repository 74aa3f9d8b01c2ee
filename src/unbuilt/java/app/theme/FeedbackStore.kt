/*
 * A serializable service request that carries one feedback object under a fixed serial name.
 */
package app.theme

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.talnolor.hci.model.HCIServiceRequest_FeedbackStore")
class FeedbackStore : HCIServiceRequest() {

    lateinit var feedback: HCIFeedback
}
