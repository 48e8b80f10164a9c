/* Merge scaffold (drop at merge): placeholder so the child-mode screens compile until helper "homerun" lands the real HomePageActivity. */
package com.drasabex.app.news.spgtx.ui.home

class HomePageActivity : androidx.appcompat.app.AppCompatActivity()
