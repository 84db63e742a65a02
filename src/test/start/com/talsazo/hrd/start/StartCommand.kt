package com.talsazo.hrd.start

import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the stand-in backend with the records of -Dstart.data, launches
 * the app from SplashScreenActivity, and writes the screen it reaches to <-Dstart.out>/screen.png and
 * that activity's name to <-Dstart.out>/activity.txt. Runs only when -Dstart.data is given.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {

    companion object {
        /** Before the sandbox creates BaseApplication, which opens the encrypted preferences. */
        @BeforeClass
        @JvmStatic
        fun host() = StartPath.installHost()
    }

    @Test
    fun start() {
        val data = System.getProperty("start.data")
        assumeTrue("no -Dstart.data", data != null)
        val out = File(System.getProperty("start.out", "target/start"))
        val server = StartPath.backend(data!!)
        try {
            StartPath.pointAt(server)
            val screen = StartPath.launch()
            StartPath.capture(screen, File(out, "screen.png"))
            out.mkdirs()
            File(out, "activity.txt").writeText(screen.javaClass.name + "\n")
            println("start: reached ${screen.javaClass.name}; screen in ${File(out, "screen.png")}")
        } finally {
            server.stop()
        }
    }
}
