package app.buffer

import java.nio.Buffer

// Intentionally a no-op.
fun Buffer.dispose() {
}
