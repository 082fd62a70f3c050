/*
 * Three sign-in modes; SubmitLoginRequest branches on their ordinals, so their order matters.
 */
package app.chat.ui;

public enum AuthMode {
    Code,
    Password,
    Register;

}
