package com.brisaren.base.lib.callback;

/**
 * The name some callers use for {@link com.brisaren.base.core.permission.CallbackRegistry}.
 */
public class CallbackRegistry extends com.brisaren.base.core.permission.CallbackRegistry {
}
