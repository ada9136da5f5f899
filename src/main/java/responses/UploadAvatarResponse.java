package responses;

import com.mirotra.customer.core.base.network.PosBaseResponse;
import com.mirotra.customer.core.store.network.dtos.ImageDto;

/**
 * The uploaded avatar as the server stored it.
 */
public class UploadAvatarResponse extends PosBaseResponse<ImageDto> {
}
