/* Merge scaffold (drop at merge): placeholder so homerun's start path compiles until helper "childmode" lands the real ChildTipActivity. */
package com.drasabex.app.news.spgtx.ui.mine.activity

class ChildTipActivity : androidx.appcompat.app.AppCompatActivity()
