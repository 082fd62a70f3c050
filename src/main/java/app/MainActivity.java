/*
 * Decides at start-up whether a session token is stored and keeps that answer in a Compose
 * snapshot state that the content lambda reads on every composition. The application context goes
 * into AevisApi.appCtx before prefs() is read. Two callbacks flip the state: the login screen gets
 * the one that sets it true, and the tabs get the one that sets it false. Writing the state is
 * enough to swap which screen is shown. The chosen screen is wrapped as a composable lambda and
 * handed to AccountSettingsContent, which becomes the activity's content.
 */
package app;

import app.auth.AevisApi;
import app.chat.ui.AccountSettingsKt;
import app.compose.compat.AppScreens;
import app.ui.ComposeHelpers;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The start: the theme around the login screen when no session token is stored, around the main
 * tabs when one is. Signing in switches to the tabs; signing out (which clears the session) back.
 */
public final class MainActivity extends ComponentActivity {
    /**
     * Snapshot state with structural equality, so setting the same value again does not recompose.
     * It starts false and is overwritten from the stored token in onCreate.
     */
    private final MutableState signedIn = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AevisApi.appCtx = getApplicationContext();
        // Only the presence of the key is checked: any stored value counts as signed in, and the
        // null default for a missing key counts as signed out.
        signedIn.setValue(AevisApi.prefs().getString("token", null) != null);
        Function0 onLoggedIn = () -> {
            signedIn.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        Function0 onSignOut = () -> {
            signedIn.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        ComposableLambda screen = ComposableLambdaKt.composableLambdaInstance(-1227392510, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    // The value is read inside the composable, so this lambda re-runs whenever
                    // either callback writes signedIn.
                    if ((Boolean) signedIn.getValue()) {
                        // Each branch opens a replace group with its own key, so switching screens
                        // replaces the old subtree instead of matching it against the new one. The
                        // single endReplaceGroup below closes whichever group was opened.
                        composer.startReplaceGroup(-1227392480);
                        ComposeHelpers.MainTabs(onSignOut, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1227392450);
                        AppScreens.LoginScreen(onLoggedIn, composer, 0);
                    }
                    composer.endReplaceGroup();
                    return Unit.INSTANCE;
                });
        // screen is created once per onCreate and passed in as the inner content of
        // AccountSettingsContent.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1227392420, true,
                (Function2<Composer, Integer, Unit>) (composer, changed) -> {
                    AccountSettingsKt.AccountSettingsContent(screen, composer, 0);
                    return Unit.INSTANCE;
                }));
    }
}
