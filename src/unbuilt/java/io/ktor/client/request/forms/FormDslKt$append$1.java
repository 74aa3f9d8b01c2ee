package io.ktor.client.request.forms;

import app.theme.FormPart;
import app.theme.ZeroArgFunction;

public final class FormDslKt$append$1 implements ZeroArgFunction {

    // Builds a part and then always throws; no value is ever returned.
    @Override // app.theme.ZeroArgFunction
    public final Object invoke() {
        new FormPart();
        // Throwing null raises a NullPointerException at this point.
        throw null;
    }
}
