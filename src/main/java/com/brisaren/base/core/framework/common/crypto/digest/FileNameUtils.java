package com.brisaren.base.core.framework.common.crypto.digest;

/**
 * The name the splash screen uses for
 * {@link com.brisaren.base.core.foundation.utils.security.crypto.FileNameUtils}: same URL, same name.
 */
public class FileNameUtils extends com.brisaren.base.core.foundation.utils.security.crypto.FileNameUtils {
}
