/*
 * Draws the TV sign-in flow from the view model's state stream. linkScreen collects that state and
 * picks one of four layouts: a waiting message, a failure message with retry, the pairing code
 * with a QR image and countdown, or the device-limit list. It calls onSignedIn once the state
 * becomes TvLinkSignedIn. The retry and "new code" buttons both call the view model's begin, so
 * every restart goes through that one method. A device-limit button passes its device id to
 * replaceDevice.
 */
package app.tvlink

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.auth2.AuthErrorState as DeviceLimitReached
import app.auth2.AuthFailureState as TvLinkLoading
import app.auth2.AuthSuccessState as TvLinkSignedIn
import app.auth2.DeviceCodeState as PendingSyncJob
import app.auth2.DeviceLoginViewModel as FunctionHolder
import app.auth2.LinkErrorState as TvLinkFailed
import app.ui.AppLogo

import app.util.localizeDigits as normalizeDigits

import app.theme.AppColors

import app.ui.qr.QrCodeImage as QrCode
import app.ui.AppButton as TvButton
import app.support.rememberFocusRestorer
import app.ui.screenBackground

/**
 * The view model comes from Hilt by default, and its state drives the whole screen. onBack is
 * optional and is only handed down as the pairing screen's change-device action.
 */
@Composable
fun linkScreen(
    onSignedIn: () -> Unit,
    onBack: (() -> Unit)?,
    viewModel: FunctionHolder = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so a
    // hidden screen does not react to state changes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Leaves the screen once the sign-in has been confirmed.
    LaunchedEffect(state) {
        // The effect is keyed on state, so it reruns only when a new state value arrives, not on
        // every recomposition. onSignedIn therefore fires once for each change into
        // TvLinkSignedIn.
        if (state == TvLinkSignedIn) onSignedIn()
    }

    Box(modifier = Modifier.fillMaxSize().screenBackground()) {
        // State is a delegated property, so it cannot be smart-cast. Binding it to the local
        // current lets the is-branches read message, code and devices directly.
        when (val current = state) {
            // The signed-in state shows the same waiting text as loading, so the screen is not
            // empty while onSignedIn takes effect.
            TvLinkLoading, TvLinkSignedIn -> Text(
                text = "در حال آماده\u200Cسازی…",
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.titleLarge,
            )
            is TvLinkFailed -> {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = current.message,
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Retry calls begin, which restarts the flow. The button takes initial focus
                    // so the remote's select key reaches it at once.
                    showBackIcon(onBack = viewModel::begin)
                }
            }
            is PendingSyncJob -> showPairingCode(
                current,
                onBack = viewModel::begin,
                onChangeDevice = onBack,
            )
            is DeviceLimitReached -> showDeviceLimit(current, onReplace = viewModel::replaceDevice)
        }
    }
}

@Composable
fun showPairingCode(
    state: PendingSyncJob,
    onBack: () -> Unit,
    onChangeDevice: (() -> Unit)?,
) {
    // The text column has weight(1f), so it takes whatever width is left after the fixed-size QR
    // column.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy(56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppLogo(size = 104, animated = true)
                Column {
                    Text(
                        text = "لوما",
                        color = AppColors.TextPrimary,
                        style = MaterialTheme.typography.displaySmall,
                    )
                    Text(
                        text = "LUMA",
                        color = AppColors.Accent,
                        letterSpacing = 4.sp,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
            Text(
                text = "ورود به تلویزیون",
                color = AppColors.TextPrimary,
                style = MaterialTheme.typography.headlineMedium,
            )
            showInstruction("۱", "در موبایل، اپ لوما را باز کنید،\nیا در مرورگر به \u2066luma.example/tv-link\u2069 بروید.")
            showInstruction("۲", "این کد را وارد کنید، یا QR را اسکن کنید.")
            showInstruction("۳", "ورود را تأیید کنید؛ این صفحه خودکار باز می\u200Cشود.")
            // The code is shown left to right inside the right-to-left layout.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Text(
                    text = state.code,
                    color = AppColors.TextPrimary,
                    style = MaterialTheme.typography.displayMedium,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            QrCode(state.qrData, 260)
            // secondsLeft is split into zero-padded minutes and seconds. For example, 125 gives
            // "02" and "05", shown as "02:05" after normalizeDigits.
            val minutes = (state.secondsLeft / 60).toString().padStart(2, '0')
            val seconds = (state.secondsLeft % 60).toString().padStart(2, '0')
            // While reconnecting, the countdown is replaced by a retrying notice in the error
            // colour.
            Text(
                text = if (state.reconnecting) {
                    "اتصال برقرار نیست؛ دوباره تلاش می\u200Cکنم…"
                } else {
                    "اعتبار کد: $minutes:$seconds".normalizeDigits()
                },
                color = if (state.reconnecting) AppColors.Error else AppColors.TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            // This button gets initial focus when the pairing layout appears. It calls onBack,
            // which linkScreen wires to begin, and that requests a fresh code.
            TvButton(onClick = onBack, modifier = rememberFocusRestorer(currentComposer, Modifier)) {
                Text("دریافت کد جدید")
            }
            // The back button appears only when the caller supplied onBack.
            if (onChangeDevice != null) {
                TvButton(onClick = onChangeDevice) {
                    Text("بازگشت")
                }
            }
        }
    }
}

/**
 * Draws one numbered step: a token badge followed by the step's text.
 */
@Composable
fun showInstruction(token: String, title: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge is a 34dp circle filled with the accent colour at 20% alpha, with the token
        // centred on it.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .background(AppColors.Accent.copy(alpha = 0.2f)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = token,
                color = AppColors.AccentBright,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // weight(1f) lets long or multi-line titles wrap in the space after the badge instead of
        // widening the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppColors.TextPrimary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Lists the account's signed-in devices. Picking one calls onReplace with that device's id.
 */
@Composable
fun showDeviceLimit(
    state: DeviceLimitReached,
    onReplace: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text(
            text = "حداکثر تعداد دستگاه\u200Cها پر است",
            color = AppColors.TextPrimary,
            style = MaterialTheme.typography.headlineLarge,
        )
        // A null maxDevices falls back to 2, so the sentence always shows a count.
        Text(
            text = "حساب شما روی " + (state.account.maxDevices ?: 2).toString().normalizeDigits() +
                " دستگاه وارد شده است. یکی را برای ورود این تلویزیون خارج کنید:",
            color = AppColors.TextSecondary,
            style = MaterialTheme.typography.bodyLarge,
        )
        // A replacement error appears above the list only when state.error is non-null.
        state.error?.let {
            Text(
                text = it,
                color = AppColors.Error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Items are keyed by device.id so each row keeps its identity when the list changes.
            // Ids must be unique, because LazyColumn rejects duplicate keys.
            items(
                items = state.devices,
                key = { device -> device.id },
            ) { device ->
                TvButton(onClick = { onReplace(device.id) }) {
                    Text(device.device)
                }
            }
        }
    }
}

/**
 * A single retry button with initial focus that runs the given onBack callback.
 */
@Composable
fun showBackIcon(onBack: () -> Unit) {
    TvButton(onClick = onBack, modifier = rememberFocusRestorer(currentComposer, Modifier)) {
        Text("تلاش دوباره")
    }
}
