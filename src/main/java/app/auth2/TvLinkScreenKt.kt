/*
 * Shows the TV sign-in screen and its content for each login state. TvLinkScreen collects the view
 * model's state and picks a layout by the state's type. A pairing state shows steps, the user
 * code, a QR image and a countdown. A device-limit error lists devices to sign out, and a link
 * error shows its message with a retry button. Refresh and retry call vm.begin, a device button
 * calls vm.replaceDevice with that device's id, and reaching AuthSuccessState calls onSignedIn.
 */
package app.auth2

import app.theme.ThemeColors
import app.ui.AppButton
import app.ui.AppLogo
import app.ui.QrImage
import app.ui.focusHighlight
import app.ui.screenBackground
import app.util.localizeDigits
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun PairingCodeContent(s: DeviceCodeState, onRefresh: () -> Unit) {
    // The left column's weight(1f) gives it the width left over after the QR column takes its own
    // size.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppLogo(104, animated = true)
                Column {
                    Text("نمونه", color = ThemeColors.whiteColor, style = MaterialTheme.typography.displaySmall)
                    Text("SAMPLE", color = ThemeColors.accent, letterSpacing = 4.sp, style = MaterialTheme.typography.titleSmall)
                }
            }
            Text("ورود به تلویزیون", color = ThemeColors.whiteColor, style = MaterialTheme.typography.headlineMedium)
            InstructionStep("۱", "در موبایل، اپ نمونه را باز کنید،\nیا در مرورگر به \u2066sample.example/tv-link\u2069 بروید.")
            InstructionStep("۲", "این کد را وارد کنید، یا QR را اسکن کنید.")
            InstructionStep("۳", "ورود را تأیید کنید؛ این صفحه خودکار باز می‌شود.")
            // The code is always laid out left to right, even in the RTL screen.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The code is shown as stored, without localizeDigits, unlike the countdown below.
                Text(s.userCode, color = ThemeColors.whiteColor, style = MaterialTheme.typography.displayMedium)
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            QrImage(s.qrContent, 260)
            val seconds = s.secondsLeft
            // For 125 seconds, m is "02" and sec is "05". Minutes are not capped, so 3600 seconds
            // shows as "60:00".
            val m = (seconds / 60).toString().padStart(2, '0')
            val sec = (seconds % 60).toString().padStart(2, '0')
            Text(
                text = if (s.reconnecting) "اتصال برقرار نیست؛ دوباره تلاش می‌کنم…" else "اعتبار کد: $m:$sec".localizeDigits(),
                color = if (s.reconnecting) ThemeColors.limeLight else ThemeColors.faintBlue,
                style = MaterialTheme.typography.bodyMedium,
            )
            // TvLinkScreen passes vm::begin as onRefresh.
            AppButton(onClick = onRefresh, modifier = Modifier.focusHighlight()) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

@Composable
fun DeviceLimitContent(s: AuthErrorState, onRetry: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // Header
        Text("حداکثر تعداد دستگاه‌ها پر است", color = ThemeColors.whiteColor, style = MaterialTheme.typography.headlineLarge)
        // When maxDevices is null, the text shows 2. This fallback affects only the message.
        Text(
            "حساب شما روی ${(s.account.maxDevices ?: 2).toString().localizeDigits()} دستگاه وارد شده است. یکی را برای ورود این تلویزیون خارج کنید:",
            color = ThemeColors.faintBlue,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The error line appears only when s.error is non-null.
        s.error?.let { error ->
            Text(error, color = ThemeColors.limeLight, style = MaterialTheme.typography.bodyMedium)
        }

        // Device list
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Each button passes its device's id to onRetry, which TvLinkScreen binds to
            // vm::replaceDevice. An empty list leaves only the header and message.
            items(s.devices) { device ->
                AppButton(onClick = { onRetry(device.id) }, modifier = Modifier.focusHighlight()) {
                    Text(device.name, color = ThemeColors.whiteColor)
                }
            }
        }
    }
}

@Composable
fun RetryButton(onClick: () -> Unit) {
    // This is the same refresh icon button the pairing content uses. The caller supplies the
    // action.
    AppButton(onClick = onClick, modifier = Modifier.focusHighlight()) {
        Icon(Icons.Default.Refresh, contentDescription = null)
    }
}

@Composable
fun InstructionStep(title: String, body: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The step number sits centered in a 34dp circle filled with the accent color at 20%
        // alpha.
        Box(
            Modifier.size(34.dp).clip(CircleShape).background(ThemeColors.accent.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(title, color = ThemeColors.faintIndigo, style = MaterialTheme.typography.titleSmall)
        }
        // weight(1f) lets the body wrap within the width left beside the badge.
        Text(body, Modifier.weight(1f), color = ThemeColors.whiteColor, style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
fun TvLinkScreen(onSignedIn: () -> Unit, vm: DeviceLoginViewModel = hiltViewModel()) {
    // Each new state the view model emits recomposes the screen.
    val state by vm.state.collectAsState()

    // Navigate into the app when sign-in finishes.
    LaunchedEffect(state) {
        // The effect is keyed on state, so it re-runs only when the state changes. onSignedIn
        // therefore fires on each change into AuthSuccessState, not on every recomposition.
        if (state is AuthSuccessState) onSignedIn()
    }
    Box(Modifier.fillMaxSize().screenBackground()) {
        when (val s = state) {
            // Success and failure both show the preparing text. For success, navigation happens
            // through the effect above.
            AuthSuccessState, AuthFailureState -> Text(
                "در حال آماده‌سازی…",
                modifier = Modifier.align(Alignment.Center),
                color = ThemeColors.faintBlue,
                style = MaterialTheme.typography.titleLarge,
            )
            is LinkErrorState -> Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(s.message, color = ThemeColors.whiteColor, style = MaterialTheme.typography.titleLarge)
                // Retrying calls vm.begin, the same call as the pairing screen's refresh button.
                RetryButton(vm::begin)
            }
            is DeviceCodeState -> PairingCodeContent(s, vm::begin)
            is AuthErrorState -> DeviceLimitContent(s, vm::replaceDevice)
        }
    }
}
