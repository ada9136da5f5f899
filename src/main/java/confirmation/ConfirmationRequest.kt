package confirmation

import com.mirotra.customer.core.auth.network.dto.ConfirmationCheckType
import java.util.UUID

/**
 * A started confirmation as the screens use it: its id, whether a code is typed, the link to
 * open (Telegram) and the length of the code.
 */
data class ConfirmationRequest(
    val confirmationId: UUID?,
    val confirmationCheckType: ConfirmationCheckType?,
    val link: String?,
    val codeLength: Int?,
)
