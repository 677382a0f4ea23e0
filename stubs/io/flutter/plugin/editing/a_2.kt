// Stand-in for a Flutter embedding interface that ServiceAdapter implements; it asks for no member.
package io.flutter.plugin.editing

interface a_2
