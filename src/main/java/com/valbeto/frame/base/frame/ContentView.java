/*
 * Annotation kept at runtime for classes, carrying a single int value that reflection can read
 * while the program runs.
 */
package com.valbeto.frame.base.frame;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * 功能：ContentView注解，用于设置布局资源id
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value();
}
