// Stand-in for androidx.compose.material3.TopAppBarDefaults (material3 1.3.1): topAppBarColors takes colours and has a
// JVM name (topAppBarColors-zjMxDiM) Java cannot call. Colours are the packed Color bits (long).
package U

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
object TopAppBarDefaults {
    /** topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor). */
    @JvmName("d") @Composable
    fun d(
        containerColor: Color = Color.Unspecified, scrolledContainerColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified, titleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
    ): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor, scrolledContainerColor, navigationIconContentColor, titleContentColor, actionIconContentColor,
    )
}
