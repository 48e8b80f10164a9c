/* Merge scaffold (drop at merge): placeholder so homerun's start path compiles until helper "detail" lands the real NewTextDetailActivity. */
package com.drasabex.app.news.spgtx.ui.home

class NewTextDetailActivity : androidx.appcompat.app.AppCompatActivity()
