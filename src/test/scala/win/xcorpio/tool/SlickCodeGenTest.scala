/*
 * Runs the code generator against a freshly reset database and checks that it writes a mis_dev_log
 * model.
 */
package win.xcorpio.tool

import java.nio.file.{Files, Paths}
import org.junit.Assert._
import org.junit.Test
import win.xcorpio.TestDb

class SlickCodeGenTest {
  @Test def writesModelOfDatabase(): Unit = {
    TestDb.reset()
    val out = Paths.get("src/main/scala/sample/generated/Tables.scala")
    SlickCodeGen.main(Array())
    // The generated file is deleted even if reading it fails.
    val code = try new String(Files.readAllBytes(out), "UTF-8") finally Files.deleteIfExists(out)
    assertTrue(code.contains("case class MisDevLogRow("))
    assertTrue(code.contains("extends Table[MisDevLogRow](_tableTag, \"mis_dev_log\")"))
  }
}
