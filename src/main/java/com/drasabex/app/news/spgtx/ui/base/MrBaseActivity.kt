/*
 * Base activity that builds its ViewBinding from createBinding and sets it as the content view. It
 * then calls initView, initData and initListener in that order, and it pins the font scale at 1.0.
 */
package com.drasabex.app.news.spgtx.ui.base

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class MrBaseActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var binding: T

    /**
     * 初始化ViewBinding的抽象方法
     */
    abstract fun createBinding(): T

    public open fun initView() {
    }

    public open fun initData() {
    }

    public open fun initListener() {}

    /**
     * Resets fontScale to 1.0 on every call, so layouts ignore the system font-size setting.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        res?.let {
            val config = it.configuration
            if (config.fontScale != 1.0f) {
                config.fontScale = 1.0f
                it.updateConfiguration(config, it.displayMetrics)
            }
        }
        return res
    }

    /**
     * binding is assigned before the hooks run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 使用ViewBinding初始化View
        binding = createBinding()
        setContentView(getBinding().root)


        initView()
        initData()
        initListener()
    }

    /**
     * 获取ViewBinding实例
     */
    @JvmName("getViewBinding") fun getBinding(): T = binding
}
