/* Replacement for AutoSize's UnitsManager (me.jessyan.autosize, JitPack only, not served): which units
   (dp, sp, one sub-unit) are adapted to the design size. Only the settings are kept: the adaptation
   needs a design size (manifest meta-data) that this app never declares. */
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }
}
