/*
 * A single Function1 whose invoke forwards to one of two static helpers, chosen by the kind fixed
 * at construction; the stored receiver is cast to the type that helper expects.
 */
package okio;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleCollector;

public final class FunctionDispatcher implements Function1 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object receiver;

    public /* synthetic */ FunctionDispatcher(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return ForwardingFileSystem.a((ForwardingFileSystem) receiver, (Path) arg);
            // Any kind other than 0 lands here, treating the receiver as a KSerializer and the
            // argument as a List.
            default:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) receiver, (List) arg);
        }
    }
}
