/* Merge scaffold (drop at merge): placeholder so homerun's start path compiles until helper "detail" lands the real NewVideoDetailActivity. */
package com.drasabex.app.news.spgtx.ui.home

class NewVideoDetailActivity : androidx.appcompat.app.AppCompatActivity()
