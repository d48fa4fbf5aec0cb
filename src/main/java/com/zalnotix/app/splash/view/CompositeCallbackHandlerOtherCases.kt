// The roles of com.zalnotix.app.splash.view.CompositeCallbackHandler that nothing constructs, moved out unchanged so that CompositeCallbackHandler compiles: apply kinds 12 (an event-store cursor reader) and 16 (a Crashlytics report encoder), onClose kinds 17/else (a LoadingDialog singleton), onReload (orders.OrderLoader), f/g/then (Firebase component-registrar and Task continuation roles) and propertyReference; they name what exists nowhere (e3.r_2, o3.a_2, p6.a_2, f6.o_2, e6.o_2, LoadingDialog.getInstance, orders.OrderLoader, kotlin.jvm.internal.e0_2/u, FirebaseCommonRegistrar.a, TransportRegistrar.a). Not built.
            12 -> {
                val cursor = value as Cursor
                val list = ArrayList<Any?>()
                // Reads from the cursor's current position to the end, using columns 1, 2 and 3.
                // Column 3 is Base64 with default flags: null stays null, and malformed text
                // throws IllegalArgumentException.
                while (cursor.moveToNext()) {
                    val builder = e3.r_2.a()
                    builder.b(cursor.getString(1))
                    builder.c = o3.a_2.b(cursor.getInt(2))
                    val raw = cursor.getString(3)
                    builder.b = if (raw == null) null else Base64.decode(raw, 0)
                    list.add(builder.a())
                }
                return list
            }
            16 -> {
                // Serialises the report to JSON and encodes it as UTF-8 bytes.
                return p6.a_2.b.reportToJson(value as CrashlyticsReport).toByteArray(Charset.forName("UTF-8"))
            }

            17 -> {
                LoadingDialog.getInstance().dismiss()
            }
            else -> {
                LoadingDialog.getInstance().dismiss()
            }

    override fun onReload() {
        OrderLoader.load(1)
    }


    override fun f(context: Context): String = FirebaseCommonRegistrar.a(context)

    /**
     * Kind 7 returns a fixed instance and never reads the container.
     */
    override fun g(container: e6.o_2): Any? = when (kind) {
        7 -> f6.o_2.INSTANCE
        else -> TransportRegistrar.a(container)
    }

    /**
     * The result is ignored; the task completes at once with null.
     */
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(null)


        @JvmStatic
        fun propertyReference(
            flags: Int, owner: Class<*>, name: String, signature: String, factory: kotlin.jvm.internal.e0_2
        ): kotlin.jvm.internal.u = kotlin.jvm.internal.u(owner, name, signature, flags)

