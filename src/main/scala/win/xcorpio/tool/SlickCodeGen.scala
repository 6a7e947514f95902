/*
 * Runs Slick's source code generator against a MySQL database and writes the generated table code
 * into package sample.generated under src/main/scala.
 */
package win.xcorpio.tool

import slick.codegen.SourceCodeGenerator

object SlickCodeGen {
  def main(args: Array[String]) {
    // Arguments are positional: profile, JDBC driver class, URL, output folder, package, user,
    // password; each connection setting falls back to its default when its environment variable is
    // unset.
    SourceCodeGenerator.main(Array[String](
      "slick.driver.MySQLDriver",
      "com.mysql.jdbc.Driver",
      sys.env.getOrElse("DB_URL", "jdbc:mysql://db-host.example:8306/dev_opt?useUnicode=true&characterEncoding=utf-8&zeroDateTimeBehavior=convertToNull"),
      "src/main/scala/",
      "sample.generated",
      sys.env.getOrElse("DB_USER", "DB_USER"),
      sys.env.getOrElse("DB_PASSWORD", "DB_PASSWORD")
    ))
  }
}
