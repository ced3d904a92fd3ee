package ca.pridadex.phones_tablets_ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ca.pridadex.phones_tablets_ui.cast.CastUi

/** Hosts the navigation graph (res/navigation/nav_graph.xml); its start destination is the splash screen. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        CastUi.install(this)
    }
}
