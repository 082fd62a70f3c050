/*
 * LoginScreen holds every piece of the form in state remembered on the first composition. On each
 * recomposition it derives the title, fields, button label and handlers from the current mode and
 * flags. Handlers are small objects built over those states: a tap writes state, and the screen
 * reads it again. The submit action gets every form state, including both code-sent flags.
 * InputFieldWithHint draws one field and registers itself with its own arguments for restarts. The
 * hint dialog is composed only while the hint state is non-null, through a method handle to
 * AlertDialog.
 */
package app.compose.compat;

import app.R;
import app.anim.AnimText;
import app.chat.ui.AccountTheme;
import app.chat.ui.AgreementSubmitAction;
import app.chat.ui.AuthActionHandler;
import app.chat.ui.AuthMode;
import app.chat.ui.DeferredComposable;
import app.chat.ui.FallbackLoginAction;
import app.chat.ui.LegalLinkAction;
import app.chat.ui.LoginCardContent;
import app.chat.ui.LoginHintContent;
import app.chat.ui.LoginHintSetter;
import app.chat.ui.SettingsItemContent;
import app.chat.ui.StartLoginFlow;
import app.chat.ui.StateTextUpdater;
import app.common.SharedFunctions;
import app.compose.graphics.ColorValue;
import app.compose.layout.RowSlots;
import app.compose.layout.Sizing;
import app.compose.layout.SpacerSupport;
import app.compose.runtime.ComposeSupport;
import app.compose.text.TextStyles;
import app.ui.ComposeHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.MethodHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import lambda.ComposableLambdas;

import material.ColorSchemes;
import material.Icons;
import material.Scaffolds;

/** The login screen, its input field, and the helpers its handlers call. */
public final class AppScreens {
    /** material3 AlertDialog, whose JVM name Java can't spell. */
    private static final MethodHandle ALERT_DIALOG = ComposeSupport.jvmMember(
            androidx.compose.material3.AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0", void.class,
            Function0.class, Function2.class, Modifier.class, Function2.class, Function2.class, Function2.class,
            Function2.class, Shape.class, long.class, long.class, long.class, long.class, float.class,
            DialogProperties.class, Composer.class, int.class, int.class, int.class);

    private AppScreens() {
    }

    /** Opens url in the browser (an ACTION_VIEW intent). */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isLoading(MutableState state) {
        // A plain delegate, with the same behaviour on a null or non-Boolean value.
        return SharedFunctions.isLoading(state);
    }

    /** A state remembered at this point of the composition, starting at initial. */
    private static MutableState state(Composer composer, Object initial) {
        // Each call takes the next remembered slot of the current group. Calls must therefore
        // happen in the same order on every composition: adding, removing or reordering state()
        // calls shifts every later state into another slot.
        Object remembered = composer.rememberedValue();
        // Empty marks a slot never written. Only then is a new state created, so initial is
        // ignored on later compositions.
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    /** Text with the given modifier (none when null), colour and packed font size. */
    private static void text(String value, Modifier modifier, long color, long fontSize, Composer composer) {
        // Only the defaults mask depends on whether a modifier is given. Every other optional
        // argument is left to Text's defaults.
        AnimText.Text(value, modifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, modifier == null ? 131058 : 131056);
    }

    private static Modifier clickable(Function0 onClick, Composer composer) {
        // A click on the plain Modifier, built through the same helper SocialLoginButton uses.
        return ComposeHelpers.clickableModifier(1, onClick, composer, Modifier.Companion, false);
    }

    /**
     * Sign-in and sign-up: e-mail code, password and registration modes, the agreement, the submit
     * button, the other sign-in options, the legal links and the hint dialog. onLoggedIn runs once a
     * session is stored.
     */
    public static void LoginScreen(Function0 onLoggedIn, Composer composer, int changed) {
        // Closed by endRestartGroup at the end, after the dialog group.
        composer = composer.startRestartGroup(-1902414532);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        CoroutineScope scope = EffectsKt.rememberCoroutineScope(null, composer, 0, 1);
        // All thirteen states sit in one replace group, which keeps their slot order fixed;
        // state() depends on that order.
        composer.startReplaceGroup(-1340921862);
        MutableState mode = state(composer, AuthMode.Code);
        MutableState email = state(composer, "");
        MutableState code = state(composer, "");
        MutableState loginEmail = state(composer, "");
        MutableState password = state(composer, "");
        MutableState codeSent = state(composer, Boolean.FALSE);
        MutableState registerCodeSent = state(composer, Boolean.FALSE);
        MutableState agreed = state(composer, Boolean.FALSE);
        MutableState submitting = state(composer, Boolean.FALSE);
        // errorMessage and hint start null. For hint, null means no dialog; errorMessage is shown
        // only when it is non-null.
        MutableState errorMessage = state(composer, null);
        MutableState showError = state(composer, Boolean.FALSE);
        MutableState hint = state(composer, null);
        MutableState qqLoading = state(composer, Boolean.FALSE);
        composer.endReplaceGroup();
        // These values are read once per composition, and the lambdas below close over the reads.
        // A change to mode, submitting or showError recomposes the screen, which reads them again.
        AuthMode current = (AuthMode) mode.getValue();
        // busy makes every field read-only and replaces the button label while a request runs.
        boolean busy = SharedFunctions.isLoading(submitting);
        // error both tints every field and gates the error text under the agreement line.
        boolean error = SharedFunctions.isLoading(showError);
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
        long onSurface = ColorSchemes.onSurface(scheme);
        long faint = ColorValue.copyAlpha(0.55f, onSurface);
        long small = AccountTheme.CaptionFontSize;
        // The scroll state is remembered here, outside the scaffold lambda, and the page column
        // reuses it.
        Modifier page = WindowInsetsPadding_androidKt.statusBarsPadding(
                ComposeHelpers.verticalScroll(Modifier.Companion, ComposeHelpers.rememberScrollState(composer)));
        // Any mode other than Code or Password gets the third title.
        String title = current == AuthMode.Code ? "邮箱验证码登录" : current == AuthMode.Password ? "密码登录" : "注册新账号";
        Scaffolds.scaffold(null, null, null, null, null, 0, ColorSchemes.background(scheme), 0L, null, ComposableLambdas.remember(-1340912004,
                (Function3<PaddingValues, Composer, Integer, Unit>) (insets, scaffoldComposer, scaffoldFlags) -> {
                    ColumnKt.Column(page, Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                            (Function3<ColumnScope, Composer, Integer, Unit>) (column, columnComposer, flags) -> {
                                ComposeHelpers.ScreenHeader(title, "欢迎来到 AI 伙伴的世界", columnComposer, 0, 0);
                                Modifier body = Sizing.padding(Sizing.FILL_WIDTH, AccountTheme.SmallIconSize, 12f, 0);
                                ColumnKt.Column(body, Sizing.spacedBy(12f), Alignment.Companion.getStart(),
                                        (Function3<ColumnScope, Composer, Integer, Unit>) (fields, fieldsComposer, fieldFlags) -> {
                                            // Password mode has its own e-mail state, loginEmail,
                                            // so text typed there stays apart from the e-mail used
                                            // by the code and register modes.
                                            if (current == AuthMode.Password) {
                                                InputFieldWithHint(R.drawable.ic_tab_me, (String) loginEmail.getValue(), "邮箱", new StateTextUpdater(loginEmail, 2), false, error, !busy, fieldsComposer, 0, 0);
                                                InputFieldWithHint(R.drawable.ic_todo, (String) password.getValue(), "密码", new StateTextUpdater(password, 3), true, error, !busy, fieldsComposer, 0, 0);
                                            } else {
                                                boolean register = current == AuthMode.Register;
                                                InputFieldWithHint(R.drawable.ic_tab_me, (String) email.getValue(), "邮箱", new StateTextUpdater(email, 0), false, error, !busy, fieldsComposer, 0, 0);
                                                if (register) {
                                                    // Register reuses the password state, so a password
                                                    // typed in Password mode is still there after
                                                    // switching to Register.
                                                    InputFieldWithHint(R.drawable.ic_todo, (String) password.getValue(), "设置密码", new StateTextUpdater(password, 4), true, error, !busy, fieldsComposer, 0, 0);
                                                }
                                                // The code field appears only after a code was
                                                // requested, and Code and Register each have their
                                                // own flag. Example: with codeSent true and
                                                // registerCodeSent false, the field shows in Code
                                                // mode but not in Register.
                                                if (SharedFunctions.isCodeRequested(register ? registerCodeSent : codeSent)) {
                                                    InputFieldWithHint(R.drawable.ic_bell, (String) code.getValue(), "验证码", new StateTextUpdater(code, 1), false, error, !busy, fieldsComposer, 0, 0);
                                                }
                                            }
                                            String agreeMark = SharedFunctions.isLoading(agreed) ? "☑" : "☐";
                                            // The whole agreement line is the click target, and
                                            // its mark is drawn from agreed on each composition.
                                            text(agreeMark + " 我已阅读并同意用户协议和隐私政策", clickable(new LoginHintSetter(agreed, 0), fieldsComposer), faint, small, fieldsComposer);
                                            // A replace group keeps the slots of the optional
                                            // error text separate, so it can appear and disappear
                                            // without shifting what follows.
                                            fieldsComposer.startReplaceGroup(-1340890771);
                                            if (error && errorMessage.getValue() != null) {
                                                text((String) errorMessage.getValue(), null, AccountTheme.Hint, small, fieldsComposer);
                                            }
                                            fieldsComposer.endReplaceGroup();
                                            // asksCode is true in Code mode until codeSent is set,
                                            // in Register mode until registerCodeSent is set, and
                                            // it is never true in Password mode.
                                            boolean asksCode = current == AuthMode.Code ? !SharedFunctions.isCodeRequested(codeSent)
                                                    : current == AuthMode.Register && !SharedFunctions.isCodeRequested(registerCodeSent);
                                            // Example: in Register mode, not busy, with
                                            // registerCodeSent false, the label asks to send a
                                            // code. Once the flag is set it becomes the register
                                            // label. busy overrides both.
                                            String action = busy ? "请稍候…" : asksCode ? "发送验证码" : current == AuthMode.Register ? "注册" : "登录";
                                            // The seventh argument is true for every mode except
                                            // Register. The remaining states are handed on, so the
                                            // submit path can read the form and write the flags
                                            // back.
                                            AgreementSubmitAction submit = new AgreementSubmitAction(scope, submitting, errorMessage, showError, agreed,
                                                    current != AuthMode.Register, onLoggedIn, loginEmail, password, code, registerCodeSent, email, mode, codeSent);
                                            // enabled is passed as true in every mode, and busy
                                            // changes only the label text.
                                            ButtonKt.Button(submit, Sizing.FILL_WIDTH, true, null, null, null, null, null, null,
                                                    (Function3<RowScope, Composer, Integer, Unit>) (row, buttonComposer, buttonFlags) -> {
                                                        AnimText.Text(action, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, buttonComposer, 0, 0, 131070);
                                                        return Unit.INSTANCE;
                                                    }, fieldsComposer, 0, 508);
                                            RowKt.Row(Sizing.FILL_WIDTH, Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getTop(),
                                                    (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowFlags) -> {
                                                        // The link labels follow the mode. Both handlers get
                                                        // the mode state and showError and differ only in
                                                        // their kind argument.
                                                        text(current == AuthMode.Code ? "密码登录" : "验证码登录", clickable(new AuthActionHandler(mode, 0, showError), rowComposer), AccountTheme.Tint, small, rowComposer);
                                                        text(current == AuthMode.Register ? "返回登录" : "注册账号", clickable(new AuthActionHandler(mode, 1, showError), rowComposer), AccountTheme.Tint, small, rowComposer);
                                                        return Unit.INSTANCE;
                                                    }, fieldsComposer, 0, 0);
                                            return Unit.INSTANCE;
                                        }, columnComposer, 0, 0);
                                ComposeHelpers.SectionLabel("其他登录方式", columnComposer, 6);
                                RowKt.Row(Sizing.FILL_WIDTH, Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getTop(),
                                        (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowFlags) -> {
                                            // Five options in one row. Only the QQ option calls
                                            // StartLoginFlow; it uses its own qqLoading flag and
                                            // shares the screen's error states.
                                            SharedFunctions.SocialLoginButton("微信", R.drawable.ic_tab_chat, ColorKt.Color(0xFF3CB371L), false, new LoginHintSetter(hint, 1), rowComposer, 0);
                                            SharedFunctions.SocialLoginButton("QQ", R.drawable.ic_persona, ColorKt.Color(0xFF3C9ED8L), false, new StartLoginFlow(scope, qqLoading, showError, errorMessage, context), rowComposer, 0);
                                            SharedFunctions.SocialLoginButton("扫码", R.drawable.ic_add, AccountTheme.Tint, false, new LoginHintSetter(hint, 2), rowComposer, 0);
                                            SharedFunctions.SocialLoginButton("Apple", R.drawable.ic_creator, ColorKt.Color(0xFF8A8A8AL), false, new AuthActionHandler(context, 2, "Apple"), rowComposer, 0);
                                            SharedFunctions.SocialLoginButton("Google", R.drawable.ic_globe, ColorKt.Color(0xFFE0913AL), false, new FallbackLoginAction(null, context, "Google"), rowComposer, 0);
                                            return Unit.INSTANCE;
                                        }, columnComposer, 0, 0);
                                // 24 dp gaps separate the options row from the links row and the
                                // links row from the bottom of the page.
                                SpacerSupport.spacer(columnComposer, Sizing.height(Modifier.Companion, 24f));
                                RowKt.Row(Sizing.FILL_WIDTH, Arrangement.INSTANCE.getSpaceEvenly(), Alignment.Companion.getTop(),
                                        (Function3<RowScope, Composer, Integer, Unit>) (row, rowComposer, rowFlags) -> {
                                            // Each link gets the context and its own index through
                                            // LegalLinkAction.
                                            text("帮助与支持", clickable(new LegalLinkAction(context, 0), rowComposer), faint, small, rowComposer);
                                            text("用户协议", clickable(new LegalLinkAction(context, 1), rowComposer), faint, small, rowComposer);
                                            text("隐私政策", clickable(new LegalLinkAction(context, 2), rowComposer), faint, small, rowComposer);
                                            return Unit.INSTANCE;
                                        }, columnComposer, 0, 0);
                                SpacerSupport.spacer(columnComposer, Sizing.height(Modifier.Companion, 24f));
                                return Unit.INSTANCE;
                            }, scaffoldComposer, 0, 0);
                    return Unit.INSTANCE;
                }, composer), composer, 805306368);
        // A replace group around the dialog lets its slots come and go with hint without
        // disturbing the restart group.
        composer.startReplaceGroup(-1340866324);
        // The dialog's dismiss handler and both content lambdas are built over the same hint state
        // that gates it here.
        if (hint.getValue() != null) {
            try {
                // invokeExact needs each argument cast to its exact declared type, nulls included.
                // Without the casts the call site type differs from the handle's type, and the
                // call fails at runtime.
                ALERT_DIALOG.invokeExact((Function0) new LoginHintSetter(hint, 3),
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1418294413, true, new LoginHintContent(hint, 0), composer, 54),
                        (Modifier) null, (Function2) null, (Function2) null, (Function2) null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-1418294412, true, new LoginHintContent(hint, 1), composer, 54),
                        (Shape) null, 0L, 0L, 0L, 0L, 0f, (DialogProperties) null, composer, 0, 0, 16316);
            } catch (Throwable thrown) {
                throw ComposeSupport.rethrow(thrown);
            }
        }
        composer.endReplaceGroup();
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            // DeferredComposable is registered with onLoggedIn and changed, which are the
            // arguments this call received.
            restart.updateScope(new DeferredComposable(onLoggedIn, changed, 0));
        }
    }

    /**
     * A rounded input row: an icon, then the text field with hint shown while it is empty (its
     * decoration box is LoginCardContent kind 0). password masks the text, highlighted tints the
     * row in the danger colour, enabled false makes it read-only. defaults (16, 32, 64) leave
     * password and highlighted false and enabled true.
     */
    public static void InputFieldWithHint(int iconRes, String value, String hint, Function1 onValueChange,
            boolean password, boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        // Paired with the endRestartGroup at the end. The restart lambda below carries every
        // argument, so a restart redraws this field with the same inputs.
        composer = composer.startRestartGroup(1473015117);
        // Example: defaults 16 with password true gives masked false. With defaults 0, password is
        // used as passed.
        boolean masked = (defaults & 16) == 0 && password;
        boolean tinted = (defaults & 32) == 0 && highlighted;
        // This uses OR, so bit 64 of defaults forces editable to true whatever enabled was.
        boolean editable = (defaults & 64) != 0 || enabled;
        long onSurface = ColorSchemes.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
        // The clip is applied before the background, so the fill follows the rounded shape. Tinted
        // rows use the hint colour at 0.12 alpha, and other rows use onSurface at 0.05.
        Modifier row = Sizing.padding(ColorValue.background(
                ClipKt.clip(Sizing.heightIn(Sizing.FILL_WIDTH, 52f, Float.NaN), RoundedCornerShapeKt.RoundedCornerShape(30)),
                ColorValue.copyAlpha(tinted ? 0.12f : 0.05f, tinted ? AccountTheme.Hint : onSurface),
                androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 16f, 0f, 2);
        RowKt.Row(row, Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(),
                (Function3<RowScope, Composer, Integer, Unit>) (scope, rowComposer, flags) -> {
                    // The icon is drawn at 18 dp and half alpha of onSurface, whatever the tint
                    // state.
                    Icons.icon(PainterResources_androidKt.painterResource(iconRes, rowComposer, 0), null, Sizing.size(Modifier.Companion, 18f),
                            ColorValue.copyAlpha(0.5f, onSurface), rowComposer, 0);
                    SpacerSupport.spacer(rowComposer, Sizing.width(10f));
                    // editable goes in as the enabled argument, so busy or a false enabled makes
                    // the text uneditable. The decoration lambda gets value and hint, and draws
                    // the hint while the value is empty.
                    BasicTextFieldKt.BasicTextField(value, onValueChange, RowSlots.equalWeight(), editable, false,
                            TextStyles.create(onSurface, ComposeHelpers.packDoubleSp(15.5d), null, 0L, 0, 0L, 16777212),
                            null, null, true, 0, 0,
                            masked ? new PasswordVisualTransformation('•') : VisualTransformation.Companion.getNone(),
                            null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1418294411, true, new LoginCardContent(value, onSurface, hint), rowComposer, 54),
                            rowComposer, 0, 0, 30400);
                    return Unit.INSTANCE;
                }, composer, 0, 0);
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            // The arguments are passed as given, not the masked, tinted and editable values
            // derived above, so a restart derives those values again from defaults.
            restart.updateScope(new SettingsItemContent(iconRes, value, hint, onValueChange, password, highlighted, enabled, changed, defaults));
        }
    }
}
