/*
 * Declares an empty public class with no members or behavior.
 */
package com.valbeto.frame.base.example;

public class test {
}
