/* Replacement for MVVMHabit's BaseModel (me.goldze.mvvmhabit, JitPack only, not served): the data layer
   a BaseViewModel holds; told when its view model is cleared. */
package me.goldze.mvvmhabit.base;

public class BaseModel {
    public BaseModel() {
    }

    public void onCleared() {
    }
}
