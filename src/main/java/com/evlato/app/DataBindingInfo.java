/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.evlato.app;

public class DataBindingInfo {

}
