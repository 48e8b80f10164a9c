/* Merge scaffold (drop at merge): placeholder so homerun's start path compiles until helper "childmode" lands the real ChildModeActivity. */
package com.drasabex.app.news.spgtx.ui.mine.activity

class ChildModeActivity : androidx.appcompat.app.AppCompatActivity()
