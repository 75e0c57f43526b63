// Replacement for DBFlow 3's @NotNull (not served here): marks a column that must hold a value.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface NotNull {
}
