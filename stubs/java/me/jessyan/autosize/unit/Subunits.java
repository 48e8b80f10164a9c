/* Replacement for AutoSize's Subunits (me.jessyan.autosize, JitPack only, not served): the sub-units
   that can be adapted besides dp and sp. */
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}
