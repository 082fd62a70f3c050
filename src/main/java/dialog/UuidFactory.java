package dialog;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

/** A new random id for a dialog, made once and then restored with its saved state. */
public final class UuidFactory implements Function0<UUID> {
    public static final UuidFactory INSTANCE = new UuidFactory();

    private UuidFactory() {
    }

    @Override
    public UUID invoke() {
        return UUID.randomUUID();
    }
}
