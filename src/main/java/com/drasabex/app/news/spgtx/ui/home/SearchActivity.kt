/*
 * Runs a search screen that keeps a most-recent-first list of search terms in PrefsCache, stored
 * as one comma-joined string. Typing is debounced by 200 ms: empty text shows the history tags,
 * and non-empty text hides them, shows the result list and puts the typed text into items. The
 * keyboard action, the search button and a tapped history tag all go through performSearch.
 * performSearch moves the term to the front, caps the list, saves it and rebuilds the tags through
 * refreshHistory, which reloads the list from storage each time.
 */
package com.drasabex.app.news.spgtx.ui.home

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentWebPageBinding
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.util.PrefsCache
import com.drasabex.app.news.spgtx.weight.flowlayout.TagMrFlowLayout
import java.util.ArrayList

class SearchActivity : MrBaseActivity<FragmentWebPageBinding>() {
    var searchInput: AppCompatEditText? = null
    var tagLayout: TagMrFlowLayout? = null
    var historyLayout: LinearLayout? = null
    lateinit var tagAdapter: TagAdapter
    var clearButton: TextView? = null
    var backButton: ImageView? = null
    var searchButton: ImageView? = null
    var deleteButton: ImageView? = null
    var resultList: RecyclerView? = null
    var items = ArrayList<Any>()
    /**
     * This runs while the activity is constructed; PrefsCache.holder creates the store on first
     * use.
     */
    var searchHistory: ArrayList<String> = loadHistory()
    /**
     * Lets the delayed keyboard popup run at most once; the posted block clears it after showing
     * the keyboard.
     */
    var focusRequested = true

    override fun createBinding(): FragmentWebPageBinding {
        return FragmentWebPageBinding.inflate(layoutInflater)
    }

    @SuppressLint("WrongViewCast")
    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarView(findViewById<View>(R.id.title_container))
        immersionBar.navigationBarColor(R.color.white)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        searchInput = findViewById(R.id.searchInput)
        searchInput?.requestFocus()
        searchInput?.isFocusable = true
        searchInput?.isFocusableInTouchMode = true
        // One handler is shared by every keystroke, so the next change can cancel a pending update
        // before posting its own.
        val _handler = Handler(Looper.getMainLooper())
        // showSoftInput is posted 300 ms after focus is requested rather than called at once, so
        // the field is already focused when the keyboard is asked for.
        searchInput?.postDelayed({
            if (focusRequested) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(searchInput, 0)
                focusRequested = false
            }
        }, 300)
        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce: if "a" and then "ab" are typed within 200 ms, the update for "a" is
                // dropped and only "ab" is handled.
                _handler.removeCallbacksAndMessages(null)
                _handler.postDelayed({
                    if (TextUtils.isEmpty(s)) {
                        deleteButton?.visibility = View.GONE
                        resultList?.visibility = View.GONE
                        items.clear()
                        // The history panel comes back only if there is history to show.
                        if (historyLayout?.visibility == View.GONE && searchHistory.isNotEmpty()) {
                            historyLayout?.visibility = View.VISIBLE
                        }
                    } else {
                        deleteButton?.visibility = View.VISIBLE
                        historyLayout?.visibility = View.GONE
                        items.clear()
                        // After the clear, items holds exactly one element, the current text, at
                        // index 0.
                        items.add(0, s.toString())
                        resultList?.visibility = View.VISIBLE
                    }
                }, 200)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // A search runs only for non-empty text with the SEARCH or DONE action; returning true
        // consumes the action, and false leaves it to default handling.
        searchInput?.setOnEditorActionListener { _, actionId, _ ->
            if (searchInput!!.length() > 0) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch()
                    return@setOnEditorActionListener true

                }

            }
            false

        }
        searchButton = findViewById(R.id.search_button)
        tagLayout = findViewById(R.id.tagLayout)
        historyLayout = findViewById(R.id.historyLayout)
        clearButton = findViewById(R.id.clearButton)
        backButton = findViewById(R.id.back_button)
        deleteButton = findViewById(R.id.deleteButton)
        resultList = findViewById(R.id.result_list)
        // saveHistory on an empty list writes an empty string, so the refresh that follows loads
        // nothing and hides the history panel.
        clearButton?.setOnClickListener { _: View? ->
            searchHistory.clear()
            saveHistory(searchHistory)
            refreshHistory()
        }
        // Must come after the views are looked up, because refreshHistory dereferences tagLayout
        // and historyLayout with !!.
        refreshHistory()
        backButton?.setOnClickListener {
            finish()
        }
        // 搜索按钮点击事件
        searchButton?.setOnClickListener {
            deleteButton?.visibility = View.GONE
            if (TextUtils.isEmpty(searchInput!!.text)) {
                Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show()
            } else {
                performSearch()
            }
        }
        // 删除按钮点击事件
        deleteButton?.setOnClickListener {
            // setText("") also fires the TextWatcher, which repeats this empty-text handling 200
            // ms later.
            searchInput?.setText("")
            deleteButton?.visibility = View.GONE
            items.clear()
            if (historyLayout?.visibility == View.GONE && searchHistory.isNotEmpty()) {
                historyLayout?.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Builds a new TagAdapter over the freshly loaded list. The panel is shown only when history
     * exists and the result list is hidden, and it is hidden when history is empty.
     */
    fun refreshHistory() {
        // 刷新搜索历史展示
        searchHistory = loadHistory()
        tagAdapter = TagAdapter(this, searchHistory, 1)
        tagLayout!!.setAdapter(tagAdapter)
        // 设置点击监听器
        tagLayout!!.setOnTagClickListener { _, position, _ ->
            deleteButton?.visibility = View.GONE
            // setText fires the TextWatcher, so 200 ms later the history panel is hidden and the
            // result list is shown for this term.
            searchInput?.setText(searchHistory[position])
            performSearch()
            true
        }
        if (searchHistory.isNotEmpty()) {
            if (resultList != null && resultList!!.visibility == View.GONE) {
                historyLayout!!.visibility = View.VISIBLE
            }
        } else {
            historyLayout!!.visibility = View.GONE
        }
    }

    // 执行搜索并记录搜索历史
    fun performSearch() {
        if (!TextUtils.isEmpty(searchInput!!.text)) {
            searchInput?.clearFocus() // 取消焦点
            val searchText = searchInput?.text.toString()
            // Reads the stored list again instead of using the searchHistory field.
            val currentHistory = loadHistory()

            // A repeated term is moved to the front, so the size stays the same. A new term added
            // to a full list drops the entry at index 19: 20 entries plus "x" gives 19 after the
            // removal and 20 after the insert.
            if (currentHistory.contains(searchText)) {
                currentHistory.remove(searchText)
            } else if (currentHistory.size >= MAX_HISTORY_SIZE) {
                currentHistory.removeAt(MAX_HISTORY_SIZE - 1)
            }

            // defaultIndex is 0, so the newest term is always first.
            currentHistory.add(defaultIndex, searchText)
            saveHistory(currentHistory)
            refreshHistory()

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchInput!!.windowToken, 0)
        }
    }

    companion object {
        const val defaultIndex = 0
        private const val MAX_HISTORY_SIZE = 20

        // 保存搜索历史
        fun saveHistory(history: ArrayList<String>?) {
            // 将List转换为逗号分隔的字符串
            if (history == null) {
                // With a null list, an empty string is stored, which loadHistory reads back as an
                // empty list.
                PrefsCache.holder.getInstance().putString("search_history", "")
                return
            }
            // Each entry is followed by a comma, so ["a","b"] is stored as "a,b,".
            val stringBuffer = StringBuilder()
            for (i in history.indices) {
                stringBuffer.append(history[i] + ",")
            }
            PrefsCache.holder.getInstance().putString("search_history", stringBuffer.toString())

        }

        // 加载搜索历史
        fun loadHistory(): ArrayList<String> {
            // Uses the same "search_history" key that saveHistory writes.
            val historyStr: String? = PrefsCache.holder.getInstance().getString("search_history")
            if (TextUtils.isEmpty(historyStr)) {
                return ArrayList()
            }
            // 用逗号分隔的字符串转换为List
            val arrayList = ArrayList<String>()
            // dropLastWhile removes the empty piece left by the trailing comma: "a,b," splits into
            // ["a","b",""] and ends as ["a","b"]. Each call returns a new mutable list.
            arrayList.addAll(
                historyStr!!.split(",".toRegex()).dropLastWhile { it.isEmpty() })
            return arrayList
        }
    }


}
