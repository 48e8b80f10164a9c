/*
 * A single ViewModel factory that builds each supported ViewModel with the shared Application and
 * MainRepository. getInstance creates it lazily using double-checked locking, and the repository
 * comes from Injection. destroyInstance clears it, so the next call builds a new factory and
 * repository.
 */
package com.drasabex.app.news.spgtx.app

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.drasabex.app.news.spgtx.model.MainRepository
import com.drasabex.app.news.spgtx.vm.CommonWebVM
import com.drasabex.app.news.spgtx.vm.FeedbackVM
import com.drasabex.app.news.spgtx.vm.NewsVM
import com.drasabex.app.news.spgtx.vm.TabVM
import com.drasabex.app.news.spgtx.vm.WeatherVM

//全局的ViewModelProvider的Factory，构建所有的ViewModel，单例模式
class AppViewModelFactory private constructor(
    private val mApplication: Application,
    private val mRepository: MainRepository
)// 全局 Application，Model（数据层代码统一管理的仓库）
    : ViewModelProvider.NewInstanceFactory() {

    /**
     * The checks run in a fixed order. isAssignableFrom also matches a supertype, so asking for a
     * shared parent returns the first matching ViewModel. Any unmatched class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(FeedbackVM::class.java)) {
            return FeedbackVM(mApplication, mRepository) as T
        }
        if (modelClass.isAssignableFrom(TabVM::class.java)) {
            return TabVM(mApplication, mRepository) as T
        }
        if (modelClass.isAssignableFrom(NewsVM::class.java)) {
            return NewsVM(mApplication, mRepository) as T
        }
        if (modelClass.isAssignableFrom(CommonWebVM::class.java)) {
            return CommonWebVM(mApplication, mRepository) as T
        }
        if (modelClass.isAssignableFrom(WeatherVM::class.java)) {
            return WeatherVM(mApplication, mRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {

        //单例模式
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var INSTANCE: AppViewModelFactory? = null

        /**
         * Once INSTANCE exists, the application argument is ignored. Only the first call's
         * application is kept.
         */
        fun getInstance(application: Application): AppViewModelFactory {
            if (INSTANCE == null) {
                // This is a second null check under the class lock, so two threads cannot both
                // build the factory.
                synchronized(AppViewModelFactory::class.java) {
                    //控制类创建
                    if (INSTANCE == null) {
                        INSTANCE = AppViewModelFactory(
                            application,
                            Injection.provideDemoRepository()
                        )
                    }
                }
            }
            return INSTANCE!!
        }

        //销毁单例
        fun destroyInstance() {
            // The next getInstance call will build a new factory with a new repository.
            INSTANCE = null
        }
    }
}
